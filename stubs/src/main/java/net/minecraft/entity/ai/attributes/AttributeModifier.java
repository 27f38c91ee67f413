// Stand-in for Minecraft/Forge's net.minecraft.entity.ai.attributes.AttributeModifier, not the real class: only the members RSMC uses.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public AttributeModifier(String name, double amount, Operation operation) { this(UUID.randomUUID(), name, amount, operation); }

    public UUID getID() { return id; }
    public UUID func_111167_a() { return getID(); }
    public String getName() { return name; }
    public String func_111166_b() { return getName(); }
    public double getAmount() { return amount; }
    public double func_111164_d() { return getAmount(); }
    public Operation getOperation() { return operation; }
    public Operation func_220375_c() { return getOperation(); }

    @Override public boolean equals(Object o) { return o instanceof AttributeModifier && ((AttributeModifier) o).id.equals(id); }
    @Override public int hashCode() { return id.hashCode(); }
    @Override public String toString() { return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}"; }

    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL;

        public int getId() { return ordinal(); }

        /**
         * An id outside 0 to 2 ends in ArrayIndexOutOfBoundsException in this stub, unlike
         * Minecraft, which throws IllegalArgumentException.
         */
        public static Operation byId(int id) { return values()[id]; }
    }
}
