// Stand-in for the R8-merged class `androidx.activity.g0_2`, which the decompiled Hilt component
// takes as an (unused) module argument: an empty module holder.
package androidx.activity

class g0_2
