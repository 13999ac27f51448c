/*
 * Keeps one ElementRendererImpl, built on first access and returned by each getRenderer call.
 */
package elementui

object RendererProvider {
    @JvmField
    val lazyRenderer = lazy { createRenderer() }

    @JvmStatic
    fun createRenderer(): ElementRendererImpl {
        return ElementRendererImpl()
    }

    fun getRenderer(): ComposeFactory {
        return lazyRenderer.value
    }
}
