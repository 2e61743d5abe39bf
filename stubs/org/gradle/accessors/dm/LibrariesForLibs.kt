// Stand-in for the accessors Gradle generates from gradle/libs.versions.toml: each member path
// that the build script calls names the catalog alias of its segments joined with dashes.
package org.gradle.accessors.dm

import kotlin.reflect.KProperty
import org.tomlj.TomlTable

/** The `libs` extension, or an alias path in it, standing for that library's notation in the catalog. */
class LibrariesForLibs(private val catalog: TomlTable, private val alias: String = "") : CharSequence {
    private operator fun getValue(thisRef: Any?, property: KProperty<*>) =
        LibrariesForLibs(catalog, if (alias.isEmpty()) property.name else "$alias-${property.name}")

    private val notation by lazy {
        when (val library = catalog.get("libraries.$alias")) {
            is TomlTable -> listOfNotNull(library.getString("module"), library.getString("version")).joinToString(":")
            null -> error("No library $alias in the catalog")
            else -> library.toString()
        }
    }

    override val length get() = notation.length
    override fun get(index: Int) = notation[index]
    override fun subSequence(startIndex: Int, endIndex: Int) = notation.subSequence(startIndex, endIndex)
    override fun toString() = notation

    val androidx by this
    val material by this
    val retrofit by this
    val converter by this
    val coil by this
    val firebase by this
    val core by this
    val ktx by this
    val lifecycle by this
    val viewmodel by this
    val compose by this
    val navigation by this
    val runtime by this
    val activity by this
    val bom by this
    val ui by this
    val graphics by this
    val tooling by this
    val preview by this
    val material3 by this
    val gson by this
    val auth by this
    val firestore by this
    val storage by this
    val junit by this
    val espresso by this
    val test by this
    val junit4 by this
    val manifest by this
}
