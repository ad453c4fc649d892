package gold.everest.android.util

import androidx.lifecycle.q
import h.b.l_2
import h.b.r

class LoadingTransformers {
    companion object Factory {

        /**
         * The loading flag is set true when subscription starts and reset false by doFinally
         * however the stream ends. Either argument may be null.
         */
        fun <T> createTransformer(loading: q<Boolean>?, disposable: h.b.y.a?): r<T, T> = object : r<T, T> {
            override fun a(upstream: l_2<T>): l_2<T> {
                return upstream.subscribeOn(h.b.e0.a.b())
                        .observeOn(h.b.x.b.a.a())
                        .doOnSubscribe(fun(subscription: h.b.y.b) {
                            disposable?.c(subscription)
                            loading?.a(true)
                        })
                        .doFinally(fun() {
                            loading?.a(false)
                        })
            }
        }
    }
}
