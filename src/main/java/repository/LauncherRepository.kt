/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package repository

class LauncherRepository
