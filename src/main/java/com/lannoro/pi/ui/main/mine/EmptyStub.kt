/*
 * Declares an empty class with no members or behaviour.
 */
package com.lannoro.pi.ui.main.mine

class EmptyStub
