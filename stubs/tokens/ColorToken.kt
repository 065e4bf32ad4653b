// Stand-in for Material 3's colour keys of a switch (tokens.ColorToken; the library keeps its tokens internal).
package tokens

enum class ColorToken { CheckedThumb, CheckedTrack, UncheckedThumb, UncheckedTrack, DisabledCheckedThumb }
