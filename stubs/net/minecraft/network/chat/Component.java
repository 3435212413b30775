// Stand-in for Minecraft, Style too.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public record Component(String text, ClickEvent click) {
    public static Component m_237113_(String text) { return new Component(text, null); }

    public Component m_130938_(UnaryOperator<Component> style) { return style.apply(this); }

    public Component m_131142_(ClickEvent click) { return new Component(text, click); }

    public String toString() { return click == null ? text : text + " [" + click.value() + "]"; }
}
