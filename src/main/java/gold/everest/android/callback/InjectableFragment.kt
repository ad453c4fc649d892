package gold.everest.android.callback

// 可以注入的 Fragment
interface InjectableFragment
