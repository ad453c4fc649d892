// Stand-in for androidx.databinding:databinding-adapters' androidx.databinding.library.baseAdapters.BR (no registry serves it).
package androidx.databinding.library.baseAdapters;

public class BR {
    /** Every property of an object: the id a whole-object change is reported with. */
    public static final int _all = 0;
}
