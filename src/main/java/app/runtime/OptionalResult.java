/*
 * Holds one outcome as a success flag, a result and an error, and compares and hashes by those
 * three fields.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

public final class OptionalResult<R, E> {
    public final boolean success;
    public final R result;
    public final E error;

    /**
     * Nothing ties success to which of result or error is set, and both are cast unchecked.
     */
    public OptionalResult(boolean success, Object result, Throwable error) {
        this.success = success;
        this.result = (R) result;
        this.error = (E) error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionalResult)) {
            return false;
        }
        OptionalResult other = (OptionalResult) obj;
        // Intrinsics.areEqual counts two nulls as equal, so null fields compare like any other
        // value.
        if (this.success != other.success || !Intrinsics.areEqual(this.result, other.result) || !Intrinsics.areEqual(this.error, other.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix: success true, result hash 5 and a null error give
        // (1*31+5)*31+0 = 1116.
        int hashCode = (this.success ? 1 : 0) * 31;
        R r = this.result;
        int iHashCode = (hashCode + (r == null ? 0 : r.hashCode())) * 31;
        E e = this.error;
        return iHashCode + (e != null ? e.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OptionalResult(success=" + this.success + ", result=" + this.result + ", error=" + this.error + ")";
    }
}
