import com.android.build.api.dsl.ApplicationExtension
import java.io.File
import kotlin.system.exitProcess
import org.gradle.accessors.dm.LibrariesForLibs
import org.gradle.api.Project
import org.gradle.api.artifacts.ModuleDependency
import org.gradle.api.attributes.Category
import org.gradle.kotlin.dsl.DependencyHandlerScope
import org.gradle.testfixtures.ProjectBuilder
import org.tomlj.Toml

/** The `android` extension, as Gradle's Kotlin DSL names it. */
val Project.android: ApplicationExtension get() = extensions.getByType(ApplicationExtension::class.java)

/** What the app's build script does: the Android plugin, its default config, the dependencies. */
fun applyBuildGradle(project: Project) {
    project.pluginManager.apply("com.android.application")
    project.android.defaultConfig(BuildGradleDefaultConfigAction(project))
    BuildGradleDependencies(project)(DependencyHandlerScope(project.dependencies))
}

/** Gradle's part: a project in [dir], with its `libs` catalog if it has one, then the build script. */
fun configureProject(dir: File): Project {
    val project = ProjectBuilder.builder().withProjectDir(dir).build()
    val catalog = File(dir, "gradle/libs.versions.toml")
    if (catalog.exists()) project.extensions.add("libs", LibrariesForLibs(Toml.parse(catalog.toPath())))
    applyBuildGradle(project)
    return project
}

val configurationNames = listOf("implementation", "testImplementation", "androidTestImplementation", "debugImplementation")

/** The dependencies of [configuration] as group:name:version, platforms marked. */
fun Project.dependencyLines(configuration: String) = configurations.getByName(configuration).dependencies.map {
    val category = (it as ModuleDependency).attributes.getAttribute(Category.CATEGORY_ATTRIBUTE)
    listOfNotNull(it.group, it.name, it.version).joinToString(":") +
        if (category?.name == Category.REGULAR_PLATFORM) " (platform)" else ""
}

fun main(args: Array<String>) {
    try {
        val project = configureProject(File(args.firstOrNull() ?: ".").absoluteFile)
        with(project.android.defaultConfig) {
            println("applicationId $applicationId minSdk $minSdk targetSdk $targetSdk versionCode $versionCode versionName $versionName")
            println("$testInstrumentationRunner useSupportLibrary ${vectorDrawables.useSupportLibrary}")
        }
        for (name in configurationNames) {
            println("$name:\n    " + project.dependencyLines(name).joinToString("\n    "))
        }
    } catch (e: Exception) {
        System.err.println(e)
        exitProcess(1)
    }
    exitProcess(0)
}
