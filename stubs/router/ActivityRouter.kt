package router

/**
 * Stands in for the module router library: keeps the route modules the app registers. The
 * module's own modules declare no routes.
 */
class ActivityRouter private constructor() {
    private val routers = mutableListOf<Any>()
    private var main: Class<*>? = null

    fun addRouter(router: Any): ActivityRouter {
        routers.add(router)
        return this
    }

    fun initWith(mainRouter: Class<*>): ActivityRouter {
        main = mainRouter
        return this
    }

    fun initialize() {}

    companion object {
        private val instance = ActivityRouter()

        @JvmStatic
        fun getInstance(): ActivityRouter = instance
    }
}
