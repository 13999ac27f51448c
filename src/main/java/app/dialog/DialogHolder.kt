package app.dialog

/** What the achievements tracker keeps, made on first use, to show its unlock popup. */
interface DialogHolder
