package e.e

/** Returns `true` if this string starts with the specified prefix, optionally ignoring character case. */
public fun String.a(prefix: String, ignoreCase: Boolean = false): Boolean =
        if (!ignoreCase)
            (this as java.lang.String).startsWith(prefix)
        else
            a(0, prefix, 0, prefix.length, ignoreCase)

/** Compares a region of this string with a region of [other], optionally ignoring character case. */
public fun String.a(thisOffset: Int, other: String, otherOffset: Int, length: Int, ignoreCase: Boolean): Boolean =
        if (!ignoreCase)
            (this as java.lang.String).regionMatches(thisOffset, other, otherOffset, length)
        else
            (this as java.lang.String).regionMatches(ignoreCase, thisOffset, other, otherOffset, length)
