package app.font

/** Another name the callers use for the PDF font selectors: [app.pdf.FontProvider]. */
typealias FontProvider = app.pdf.FontProvider
