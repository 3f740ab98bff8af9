/*
 * Declares a package-private class with no fields or methods.
 */
package cn.vallario.app.common.widget.badge;


class BadgeInit {


}
