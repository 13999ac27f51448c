package com.cymeria.minesweepersvc.accessibility;

public final class R
{
    private R(){}
}
