/*
 * Checks TemplateBuilder.render: a known {name} placeholder takes the string form of its
 * parameter, whether a String or an Integer, an unknown one stays as written, and an unclosed
 * brace passes through unchanged.
 */
package app.template;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TemplateBuilderTest {
    @Test
    public void placeholdersTakeTheirValuesAndUnknownOnesStay() {
        TemplateBuilder builder = new TemplateBuilder("{unlocked} of {total} {missing}");
        builder.getParams().put("unlocked", "3");
        builder.getParams().put("total", 10);
        assertEquals("3 of 10 {missing}", builder.render());
        assertEquals("no {closing", new TemplateBuilder("no {closing").render());
    }
}
