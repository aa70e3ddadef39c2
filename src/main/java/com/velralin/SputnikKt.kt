/*
 * Declares an empty public class with no members.
 */
package com.velralin

class SputnikKt
