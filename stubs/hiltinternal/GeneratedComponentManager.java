// Stand-in: the name under which the decompiled Hilt base app/elnovia/HiltFragment.java knows Hilt's
// dagger.hilt.internal.GeneratedComponentManager (hilt-android, served): a class holding a generated component.
package hiltinternal;

public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
