/*
 * Activity whose only behavior is inflating R.layout.activity_root through the AppCompatActivity
 * constructor.
 */
package com.selrivel.toolbox

import androidx.appcompat.app.AppCompatActivity

class RootActivity : AppCompatActivity(R.layout.activity_root)
