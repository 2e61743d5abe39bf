// Stand-in for Gradle's Kotlin DSL, which no registry serves: the dependencies scope and the
// configuration accessors that BuildGradleDependencies calls.
package org.gradle.kotlin.dsl

import org.gradle.api.artifacts.dsl.DependencyHandler

/** The receiver of a `dependencies { }` block: the project's real DependencyHandler. */
class DependencyHandlerScope(dependencies: DependencyHandler) : DependencyHandler by dependencies

fun DependencyHandler.implementation(dependencyNotation: Any) = add("implementation", dependencyNotation)

fun DependencyHandler.testImplementation(dependencyNotation: Any) = add("testImplementation", dependencyNotation)

fun DependencyHandler.androidTestImplementation(dependencyNotation: Any) =
    add("androidTestImplementation", dependencyNotation)

fun DependencyHandler.debugImplementation(dependencyNotation: Any) = add("debugImplementation", dependencyNotation)
