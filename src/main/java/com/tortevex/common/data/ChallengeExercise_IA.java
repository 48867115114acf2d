/*
 * Empty final class that declares no fields or methods.
 */
package com.tortevex.common.data;

public final class ChallengeExercise_IA {
}
