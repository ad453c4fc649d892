/*
 * Wraps any observable so it subscribes on the io scheduler and emits on the Android main thread.
 * A caller-supplied LiveData flag tracks loading, and a CompositeDisposable collects the
 * subscription.
 */
package gold.everest.android.util

import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class LoadingTransformers {
    companion object Factory {

        fun <T> createTransformer(loading: MutableLiveData<Boolean>?, disposable: io.reactivex.disposables.CompositeDisposable?): ObservableTransformer<T, T> = object : ObservableTransformer<T, T> {
            override fun apply(upstream: Observable<T>): Observable<T> {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnSubscribe(fun(subscription: io.reactivex.disposables.Disposable) {
                            // The owner can cancel the stream by clearing the composite. Either
                            // argument may be null, and then that step is skipped.
                            disposable?.add(subscription)
                            loading?.postValue(true)
                        })
                        .doFinally(fun() {
                            // doFinally runs on completion, error or disposal, so the flag resets
                            // on each exit path.
                            loading?.postValue(false)
                        })
            }
        }
    }
}
