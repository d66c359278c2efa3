/*
 * Holds the combined paging load state: one LoadState each for refresh, prepend and append, plus
 * the source LoadStates and an optional mediator. Equality, hashing and text form are written out
 * by hand over all five fields.
 */
package com.walletconnect

import androidx.paging.LoadState

public class CombinedLoadStates(
    public val refresh: LoadState,
    public val prepend: LoadState,
    public val append: LoadState,
    public val source: LoadStates,
    public val mediator: LoadStates?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Compares exact classes, so a subclass instance is never equal. A null other gives a null
        // class and returns false.
        if (other?.javaClass != CombinedLoadStates::class.java) {
            return false
        }
        val nullCommand = other as CombinedLoadStates
        if (this.refresh != nullCommand.refresh) {
            return false
        } else if (this.prepend != nullCommand.prepend) {
            return false
        } else if (this.append != nullCommand.append) {
            return false
        } else if (this.source != nullCommand.source) {
            return false
        } else if (this.mediator != nullCommand.mediator) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A 31-based fold in which a null mediator adds 0. For example, field hashes 1, 2, 3 and 4
        // with no mediator give 986110.
        return ((((this.refresh.hashCode() * 31 +
            this.prepend.hashCode()) * 31 +
            this.append.hashCode()) * 31 +
            this.source.hashCode()) * 31) + (if (this.mediator != null) {
            this.mediator!!.hashCode()
        } else {
            0
        })
    }

    override fun toString(): String {
        return "CombinedLoadStates(refresh=" + this.refresh + ", prepend=" + this.prepend + ", append=" + this.append + ", source=" + this.source + ", mediator=" + this.mediator + ')'
    }

}
