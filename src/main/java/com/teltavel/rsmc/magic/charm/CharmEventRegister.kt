/*
 * Makes each register object usable wherever a (Charm)->Unit is expected, with invoke forwarding
 * to registerBehaviors.
 */
package com.teltavel.rsmc.magic.charm

interface CharmEventRegister : (Charm)->Unit {
    fun registerBehaviors(charm: Charm)

    override fun invoke(charm: Charm) {
        registerBehaviors(charm)
    }
}
