package com.global.game.jam.constants;

/**
 * The players' colours. The names are the image folders and the keys of players.config; the first
 * four, in this order, are the colours WHITE splits into.
 */
public enum PlayerColor
{
  RED,
  GREEN,
  BLUE,
  YELLOW,
  WHITE
}
