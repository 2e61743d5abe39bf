/*
 * Adds the app's library dependencies to a Gradle dependency scope when called, taking every
 * coordinate from the generated version catalog accessor registered as the "libs" extension. Each
 * line looks that extension up again by name and casts it to LibrariesForLibs, so a project
 * without that catalog fails at the first line with an exception. Entries go to the
 * implementation, testImplementation, androidTestImplementation and debugImplementation
 * configurations. The Compose BOM is added as a platform to both implementation and
 * androidTestImplementation, so the Compose libraries in both take their versions from it.
 */
import org.gradle.api.Project
import org.gradle.kotlin.dsl.DependencyHandlerScope
import org.gradle.kotlin.dsl.androidTestImplementation
import org.gradle.kotlin.dsl.debugImplementation
import org.gradle.kotlin.dsl.implementation
import org.gradle.kotlin.dsl.testImplementation

/**
 * A function object over DependencyHandlerScope, so it can be passed where a dependencies block
 * lambda is expected; the project is kept only to reach the catalog extension.
 */
internal class BuildGradleDependencies(private val project: Project) :
    (DependencyHandlerScope) -> Unit {
    override fun invoke(dependencies: DependencyHandlerScope) {
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.core.ktx)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.lifecycle.viewmodel.compose)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.navigation.compose)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).material)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.lifecycle.runtime.ktx)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.activity.compose)
        // platform() adds the BOM as a set of version constraints rather than as a library of its
        // own, which lets ui, ui.graphics, ui.tooling.preview and material3 below take their
        // versions from it.
        dependencies.implementation(dependencies.platform((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.compose.bom))
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.ui)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.ui.graphics)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.ui.tooling.preview)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.material3)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).retrofit)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).converter.gson)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).coil.compose)
        // No Firebase platform is added in this method, so each of these three takes its version
        // from its catalog entry or from constraints set elsewhere.
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).firebase.auth)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).firebase.firestore)
        dependencies.implementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).firebase.storage)
        // testImplementation reaches only local JVM unit tests, while the
        // androidTestImplementation entries below reach instrumented tests run by the runner set
        // in the default config.
        dependencies.testImplementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).junit)
        dependencies.androidTestImplementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.junit)
        dependencies.androidTestImplementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.espresso.core)
        // Declaring the BOM on androidTestImplementation as well gives ui.test.junit4 below a
        // version aligned with the app's Compose libraries.
        dependencies.androidTestImplementation(dependencies.platform((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.compose.bom))
        dependencies.androidTestImplementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.ui.test.junit4)
        // debugImplementation puts ui.tooling and ui.test.manifest only into debug variant builds,
        // so release builds leave them out.
        dependencies.debugImplementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.ui.tooling)
        dependencies.debugImplementation((project.extensions.getByName("libs") as org.gradle.accessors.dm.LibrariesForLibs).androidx.ui.test.manifest)
    }
}
