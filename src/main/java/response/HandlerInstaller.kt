package response

/**
 * Registers the handler as an interceptor on the client's pipeline.
 */
object HandlerInstaller : ev.a<suspend ClientContext.(lv.c_2) -> Unit> {
    override fun a(client: xu.b_2, handler: suspend ClientContext.(lv.c_2) -> Unit) {
        client.g.g(lv.b_2.h, dv.i1_2(handler, null, 7))
    }
}
