package app.config

/**
 * The video API's environment. The base URL is a setting: the system property "video.api.url"
 * (default: the local server on this machine).
 */
object EnvConfig {
    var envType = 0

    var baseUrl = ""

    fun init() {
        // baseUrl stays empty until init is called.
        baseUrl = System.getProperty("video.api.url", "http://localhost:8090/")!!
    }
}
