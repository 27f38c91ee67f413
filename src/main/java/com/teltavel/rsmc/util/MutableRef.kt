/*
 * A box holding one changeable value that can be shared by reference.
 */
package com.teltavel.rsmc.util

class MutableRef<T>(var value: T)
