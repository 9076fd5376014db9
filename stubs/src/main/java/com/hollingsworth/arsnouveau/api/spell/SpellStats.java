// Spell mod stand-in.
package com.hollingsworth.arsnouveau.api.spell;
public class SpellStats {}
