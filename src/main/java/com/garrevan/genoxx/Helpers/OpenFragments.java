package com.garrevan.genoxx.Helpers;

/**
 * Kept by the ATC and liquidation screens as a field, but none of them calls anything on it, so it
 * has no members.
 */
public class OpenFragments {
}
