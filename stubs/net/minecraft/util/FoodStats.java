// Stand-in for the game (Minecraft 1.14.4), which can't be had here: only what the mod calls.
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;
    private float exhaustion;

    /** getFoodLevel */
    public synchronized int func_75116_a() {
        return foodLevel;
    }

    public synchronized void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    /** Every 4.0 of exhaustion costs one food point. */
    public synchronized void addExhaustion(float amount) {
        // Spent at once and never from saturation, unlike the game's tick.
        exhaustion += amount;
        for (; exhaustion >= 4.0F; exhaustion -= 4.0F) {
            foodLevel = Math.max(foodLevel - 1, 0);
        }
    }
}
