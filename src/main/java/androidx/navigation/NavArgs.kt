/*
 * Empty marker interface with no members in package androidx.navigation.
 */
package androidx.navigation

interface NavArgs
