package com.sydalor.gf.base;

/**
 * The key of a font: its name, style and size. GFGraphics keeps one Font per key, so two keys with
 * the same values are equal.
 */
public class GFLogicalFont
{
	protected String name;
	protected int style;
	protected int size;

public GFLogicalFont(String name, int style, int size)
{
	this.name = name;
	this.style = style;
	this.size = size;
}

public int hashCode()
{
	return (name.hashCode() * 37 + style) * 37 + size;
}

public boolean equals(Object obj)
{
	if (!(obj instanceof GFLogicalFont))
		return false;
	GFLogicalFont f = (GFLogicalFont) obj;
	return name.equals(f.name) && style == f.style && size == f.size;
}
}
