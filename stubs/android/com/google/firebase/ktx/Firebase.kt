// Stand-in for Firebase (not served on Maven Central): the Firebase entry object that the ktx
// extensions (Firebase.analytics, Firebase.crashlytics) hang off.
package com.google.firebase.ktx

object Firebase
