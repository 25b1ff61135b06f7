/*
 * Unchecked exception that passes the caller's message straight to RuntimeException and adds
 * nothing else.
 */
package com.selrivel.exception

internal class NonExistentRepositoryException(message: String) : RuntimeException(message)
