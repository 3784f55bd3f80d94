/*
 * Empty class whose @BindingBuildInfo annotation marks data binding for the module.
 */
package com.mg.chat;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingMarker {
}
