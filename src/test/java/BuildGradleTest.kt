/*
 * Builds a Gradle project in a fresh temporary folder through configureProject, then checks the
 * default config and the dependency lines per configuration. The configure helper writes an empty
 * local.properties and copies the working directory's catalog before building, and either can be
 * skipped so the failure tests see what configureProject throws.
 */
import java.io.File
import java.io.FileNotFoundException
import org.gradle.api.UnknownDomainObjectException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir

/** The build script's two jobs, through configureProject, on a folder with the repo's catalog. */
class BuildGradleTest {
    @TempDir
    lateinit var dir: File

    private fun configure(localProperties: Boolean = true, catalog: Boolean = true) = configureProject(dir.also {
        if (localProperties) File(it, "local.properties").writeText("")
        // The source path is relative, so tests must run from the repository root; copyTo creates
        // the missing gradle folder.
        if (catalog) File("gradle/libs.versions.toml").copyTo(File(it, "gradle/libs.versions.toml"))
    })

    @Test
    fun setsTheDefaultConfig() {
        val values = with(configure().android.defaultConfig) {
            listOf(applicationId, minSdk, targetSdk, versionCode, versionName, testInstrumentationRunner, vectorDrawables.useSupportLibrary)
        }
        assertEquals(listOf("com.kotinha", 24, 34, 1, "1.0", "androidx.test.runner.AndroidJUnitRunner", true), values)
        // No open descriptor of this process may still point at local.properties; this relies on
        // Linux /proc.
        assertEquals(listOf<File>(), File("/proc/self/fd").listFiles()!!.filter { it.canonicalPath.endsWith("local.properties") })
    }

    @Test
    fun addsTheCatalogLibraries() {
        val project = configure()
        val bom = "androidx.compose:compose-bom:2024.06.00 (platform)"
        // Counts follow configurationNames order: implementation, testImplementation,
        // androidTestImplementation, debugImplementation.
        assertEquals(listOf(17, 1, 4, 2), configurationNames.map { project.dependencyLines(it).size })
        assertEquals(bom, project.dependencyLines("implementation")[6])
        // ui-test-junit4 has no version, so its line has just group and name.
        assertEquals(
            listOf("androidx.test.ext:junit:1.2.1", "androidx.test.espresso:espresso-core:3.6.1", bom, "androidx.compose.ui:ui-test-junit4"),
            project.dependencyLines("androidTestImplementation"),
        )
    }

    @Test
    fun failsWithoutLocalProperties() {
        assertThrows<FileNotFoundException> { configure(localProperties = false) }
    }

    @Test
    fun failsWithoutTheCatalog() {
        // configureProject registers libs only when the catalog file exists.
        assertThrows<UnknownDomainObjectException> { configure(catalog = false) }
    }
}
