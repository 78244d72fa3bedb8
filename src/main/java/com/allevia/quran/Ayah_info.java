package com.allevia.quran;

/**
 * Holder of one aya's information; App only uses it as the element type of an unused list.
 */
public class Ayah_info {
}
