package unnamed

/** Kotlin's own Lazy, so that `val binding by bindActivity(...)` works. */
typealias Lazy<T> = kotlin.Lazy<T>

object LazyFactory {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)
}
