// Stand-in for a DivKit parsing-rules type (outside code) whose Listener declares no members of its own.
package app.validation

interface ParseRules {
    interface Listener
}
