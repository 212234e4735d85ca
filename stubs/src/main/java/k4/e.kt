// Stand-in for the downloader's config (defaults only).
package k4

class e private constructor() {
    companion object {
        @JvmStatic
        fun h() = e()
    }
}
