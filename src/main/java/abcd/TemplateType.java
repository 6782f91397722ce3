/*
 * Marks which dialog a grid belongs to, which sets item text, icons and taps.
 */
package abcd;

enum TemplateType {
  MAIN,

  COURSE,

  MORE,
}
