/*
 * Fills in the Android application's default configuration when called with the plugin's
 * ApplicationDefaultConfig: a fixed application id, SDK range, version, instrumentation test
 * runner and vector drawable support.
 */
import com.android.build.api.dsl.ApplicationDefaultConfig
import java.util.Properties
import org.gradle.api.Project

internal class BuildGradleDefaultConfigAction(private val project: Project) : (
    ApplicationDefaultConfig
) -> Unit {
    override fun invoke(defaultConfig: ApplicationDefaultConfig) {
        defaultConfig.applicationId = "com.kotinha"
        // minSdk 24 is the lowest API level the app installs on, and targetSdk 34 is the level
        // whose behaviour it opts into, so minSdk must stay at or below targetSdk.
        defaultConfig.minSdk = 24
        defaultConfig.targetSdk = 34
        // versionCode is the integer compared for upgrades, while versionName is only the label
        // shown to users.
        defaultConfig.versionCode = 1
        defaultConfig.versionName = "1.0"

        // local.properties is read here, but none of its values are used
        val keyFile = project.rootProject.file("local.properties")
        val props = Properties().apply { keyFile.inputStream().use { load(it) } }
        defaultConfig.testInstrumentationRunner = "androidx.test.runner.AndroidJUnitRunner"
        defaultConfig.vectorDrawables { useSupportLibrary = true }
    }
}
