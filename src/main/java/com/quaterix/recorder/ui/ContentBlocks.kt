package com.quaterix.recorder.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quaterix.recorder.R

@Composable
fun contentBlock0() = Text(stringResource(R.string.app_name), Modifier.padding(8.dp), style = MaterialTheme.typography.headlineSmall)

@Composable
fun contentBlock1(context: Context) = Column(Modifier.padding(8.dp)) {
    Text(context.getString(R.string.restricted_help_title), style = MaterialTheme.typography.titleMedium)
    Text(context.getString(R.string.restricted_help_body))
}

@Composable
fun contentBlock4() = Text("Записи", Modifier.padding(8.dp), style = MaterialTheme.typography.titleMedium)

@Composable
fun contentBlock5() = Text("Още няма записи", Modifier.padding(8.dp))

@Composable
fun contentBlock6() = Text(stringResource(R.string.about_footer), Modifier.padding(8.dp))

@Composable
fun contentBlock7() = Column(Modifier.padding(8.dp)) {
    Text(stringResource(R.string.company_name))
    Text(stringResource(R.string.legal_notice))
}
