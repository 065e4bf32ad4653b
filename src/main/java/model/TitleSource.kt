package model

/** An entry of a titled list: its title and the text under it. */
class TitleSource(val title: String, val subtitle: String)
