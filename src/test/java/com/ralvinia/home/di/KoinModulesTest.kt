package com.ralvinia.home.di

import com.ralvinia.home.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.parameter.emptyParametersHolder

/** Every definition of the four modules HomeApplication loads finds what it injects (parameters come from screens). */
@OptIn(KoinInternalApi::class)
class KoinModulesTest : AppTest() {
    @Test
    fun everyDefinitionResolvesItsDependencies() {
        app
        val koin = GlobalContext.get()
        val missing = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            val scope = if (definition.scopeQualifier == koin.scopeRegistry.rootScope.scopeQualifier) koin.scopeRegistry.rootScope
            else koin.getOrCreateScope("test-${definition.scopeQualifier.value}", definition.scopeQualifier)
            try {
                definition.definition(scope, emptyParametersHolder())
                null
            } catch (e: NoBeanDefFoundException) {
                "${definition.primaryType.simpleName}: ${e.message}"
            } catch (e: Exception) {
                if (generateSequence<Throwable>(e) { it.cause }.any { it is NoBeanDefFoundException }) "${definition.primaryType.simpleName}: $e" else null
            }
        }
        assertEquals(emptyList<String>(), missing)
    }
}
