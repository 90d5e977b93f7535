/*
 * Declares the Frozen class in the effects package, with no members.
 */
package fr.torbetix.eloria.effects;

public class Frozen {
}
