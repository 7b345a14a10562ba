/*
 * Seven ordered states whose ordinals run from Invalid to Applied.
 */
package unnamed;

public enum ApplyState {
    Invalid,
    Cancelled,
    InitialPending,
    RecomposePending,
    Recomposing,
    ApplyPending,
    Applied
}
