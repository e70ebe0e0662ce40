/*
 * Extends Error, not Exception, so catch (e: Exception) blocks skip it.
 */
package app.core

class AppError(message: String?) : Error(message)
