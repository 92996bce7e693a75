package unnamed

/**
 * The route modules of the video module's parts (Api, App, ExApp); none declares a route.
 */
class ActivityRouterModel_ApiModuleRouter

/**
 * Empty like the Api one. No route is declared here.
 */
class ActivityRouterModel_AppModuleRouter

class ActivityRouterModel_ExAppModuleRouter
